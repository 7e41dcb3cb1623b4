/*
 * Names the query keys used by job and company search filters. Each Type entry pairs a filter with
 * the exact string key used for it. Two helpers return fixed groups of related keys, the address
 * and commute set and the salary set, so each group can be handled as one unit.
 */
package com.m104.presentation.model

object FilterType {
    /**
     * Groups the address text, its longitude and latitude, and the transport type and time keys; a
     * fresh list is built on each call.
     */
    @JvmStatic
    fun excludeAddressConditionKeys() : List<Type> {
        return listOf(Type.AddressCondition, Type.Longitude,
            Type.Latitude, Type.TransType, Type.TransTime)
    }

    /**
     * Groups the minimum and maximum salary keys with the Scneg and Scstrict keys.
     */
    @JvmStatic
    fun excludeSalaryKeys() : List<Type> {
        return listOf(Type.SalaryMin, Type.SalaryMax, Type.Scneg, Type.Scstrict)
    }
    
    /**
     * Keys are matched as exact, case-sensitive strings and do not follow one style. Most are
     * camelCase, but some use snake case or start with a capital, such as ShortResume, so each key
     * is kept exactly as written.
     */
    enum class Type(val key:String){
        Keyword("kws"),
        OrderBy("order"),
        Sort("asc"),
        Location("jobArea"),
        JobTitle("jobCat"),
        JobType("role"),
        Vocation("wktm"),
        OfficeHour("workTime"),
        Shift("shift"),
        SpecialWorkTime("specialWorkTime"),
        Industry("jobInd"),
        IndustryArea("indArea"),
        Education("edu"),
        LastUpdate("modDate"),
        Benefit("wf"),
        BenefitAnd("labelOperation"),
        Experience("jobExp"),
        ForeignLanguage("lang"),
        Disability("handicap"),
        ParttimeType("parttimeType"),
        Manage("manage"),
        SalaryType("sctp"),
        SalaryMin("scmin"),
        SalaryMax("scmax"),
        Scneg("scneg"),
        Scstrict("inv_scstrict"),
        Mrt("mrt"),
        AddressCondition("addressCondition"),
        TemporaryWork("temporaryWork"),
        ExcludeCustNo("excludeCustNo"),
        RoStatus("rostatus"),
        Zone("zone"),
        Custom("custom"),
        Major("major"),
        Skill("skill"),
        Cert("cert"),
        Expertise("expertise"),
        ExcludeIndustry("excludeIndustryCat"),
        ExcludeKeyword("excludeKeyword"),
        School("school"),
        OptWorktype("opt_worktype"),
        Employee("emp"),
        Capital("cpt"),
        Country("country"),
        ExtraOption("extra_option"),
        ExtraArgs("extra_args"),
        Remote("remote"),
        KwsSource("kws_source"),
        ExcludeOrg("excludeOrg"),
        CompanyType("companyType"),
        CertNoLanguage("certNoLanguage"),
        Nationality("nationality"),
        StartBy("startBy"),
        Area("area"),
        IndustryOrg("ind"),
        ShortResume("ShortResume"),
        JobName("jobName"),
        SwitchStatus("switchStatus"),
        IndustryPark("industryPark"),
        /**
         * Distinct from IndustryArea, whose key is the short form indArea; this entry uses the
         * full word.
         */
        IndustryAreaCompanySearch("industryArea"),
        WorkType("workType"),
        Address("address"),
        Longitude("lon"),
        Latitude("lat"),
        TransType("transType"),
        TransTime("transTime");

        /**
         * Returns the same value as the key property, offered as a function.
         */
        fun key(): String = key

        /**
         * Marks a String parameter that holds one of the Type keys above.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER)
        annotation class Key
    }
}
