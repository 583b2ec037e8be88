package com.peldevex.phlebo.models

/**
 * Holds a family member's name, age and relation, with age stored as text.
 */
data class FamilyMember(var name: String,
                        var age: String,
                        var relation: String)
