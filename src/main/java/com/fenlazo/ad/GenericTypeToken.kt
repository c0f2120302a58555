/*
 * Gson type token for Any, so parsed JSON comes back as generic maps and lists.
 */
package com.fenlazo.ad

import com.google.gson.reflect.TypeToken

class GenericTypeToken : TypeToken<Any>()
