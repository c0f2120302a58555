/*
 * Gson type for a map of maps of string lists, shaped like channelUnits.
 */
package com.fenlazo.ad

import com.google.gson.reflect.TypeToken

class ChannelUnitsTypeToken :
    TypeToken<HashMap<String, HashMap<String, java.util.ArrayList<String>>>>()
