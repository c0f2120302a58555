package tracking

/** The same analytics under the name some callers import. */
typealias Analytics = analytics.Analytics
