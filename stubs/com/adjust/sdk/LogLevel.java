// Stand-in for the Adjust SDK's log levels (attribution SDK, not rebuilt).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
