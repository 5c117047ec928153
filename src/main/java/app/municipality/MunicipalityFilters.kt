/*
 * Extension helpers over lists of user municipalities and district roles. They filter by
 * activation status, reporting group validity or role name, and map entries to names or report
 * group inputs.
 */
package app.municipality

import com.gartalor.model.Municipality
import com.gartalor.model.ReportingGroup
import com.gartalor.model.UserMunicipality
import app.request.ReportGroupInput
import type.ActivationType
import app.user.query.UserFields.District

val DEFAULT_REPORTING_GROUP = ReportingGroup("", "")

/**
 * True only if an entry matches the municipality and is ACTIVE; an inactive match gives false.
 */
fun List<UserMunicipality>.containsActiveMunicipality(
    municipality: Municipality
) = any {
    it.municipality == municipality && it.activationStatus == ActivationType.ACTIVE
}

/**
 * Picks the first ACTIVE entry in list order, or an empty Municipality when none is active,
 * including for an empty list.
 */
fun List<UserMunicipality>.decideFavoriteMunicipality(): Municipality {
    return filterActiveOnly().let {
        if(it.isNotEmpty()) it[0].municipality
        else
            Municipality()
    }
}

//Filters User roles to only include 'districtApp' roles.
fun List<District>.filterDistrictAppUserRoles(): List<District> {
    // Exact, case-sensitive match on the three role names; any other role is dropped.
    return filter {
        when(it.role){
            "districtAppWebUser",
            "districtAppAdminUser",
            "districtAppUser" -> true
            else -> false
        }
    }
}

/**
 * Keeps only the entries whose reporting group is not valid.
 */
fun List<UserMunicipality>.filterInvalidDaltaTec() =
    filter {
        !it.reportingGroup.isValid()
    }

fun List<UserMunicipality>.filterActiveOnly() =
    filter {
        it.activationStatus == ActivationType.ACTIVE
    }

val List<UserMunicipality>.hasInvalidDaltaTec
    get() = filterInvalidDaltaTec().isNotEmpty()

fun List<UserMunicipality>.toMunicipalities() = map {
    it.municipality
}

fun List<UserMunicipality>.toMunicipalitiesWithReportGroup() = map {
    ReportGroupInput(it.municipality.name, it.reportingGroup.name)
}

fun List<UserMunicipality>.municipalityNames(): List<String> = toMunicipalities().names()

fun List<Municipality>.names(): List<String> = map { it.name }
