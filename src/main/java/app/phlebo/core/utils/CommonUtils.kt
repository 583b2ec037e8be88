package app.phlebo.core.utils

/**
 * The helper TaskSummaryDetailsActivity keeps a (so far unset) reference to; no member of it is called.
 */
class CommonUtils
