/*
 * Kinds of search target, from police office to pilot group.
 */
package com.gartalor.model.args

enum class SearchType {
    POLICE_OFFICE,
    MUNICIPALITIES,
    SINGLE_MUNICIPALITY,
    PRIMARY_MUNICIPALITY,
    REPORTING_GROUP,
    PILOT_GROUP
}
