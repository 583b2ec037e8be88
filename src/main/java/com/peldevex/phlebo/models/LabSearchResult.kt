package com.peldevex.phlebo.models

/**
 * Holds a lab search hit's name, locality and distance, all nullable strings.
 */
data class LabSearchResult(var name : String? = null,
                           var locality : String? = null,
                           var distance : String? = null)
