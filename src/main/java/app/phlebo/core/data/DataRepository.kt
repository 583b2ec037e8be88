package app.phlebo.core.data

/**
 * The data repository TaskSummaryDetailsActivity keeps a (so far unset) reference to; no member of it
 * is called.
 */
class DataRepository
