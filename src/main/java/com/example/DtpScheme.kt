package com.example

/**
 * The damage scheme (car outline) that a list of accident damage points belongs to.
 */
object DtpScheme {
    /**
     * Group key to a text list of point codes. Only substring matching reads these lists, so
     * separators, line breaks and repeated codes do not change the result.
     */
    private val pointGroups = HashMap<String, String>()

    init {
        pointGroups["O"] = "V01 V02 V03 V04 V05 V06 V07 V08 V09"

        pointGroups["L"] = "V110, V111, V112, V113, V114, V115, V116, V117, V118, V119,\n" +
                "V120, V121, V122, V123, V124, V125, V126,\n" +
                "V210, V211, V212, V213, V214, V215, V216, V217, V218, V219,\n" +
                "V220, V221, V222, V223, V224, V225, V226"

        pointGroups["B"] = "V130, V131, V132, V133, V134, V135, V136, V137, V138, V139,\n" +
                "V140, V141, V142, V143, V144,\n" +
                "V230, V231, V232, V233, V234, V235, V236, V237, V238, V239,\n" +
                "V240, V241, V242, V243, V244\t"

        pointGroups["M"] = "V150, V151, V152, V153, V154, V155,\n" +
                "V250, V251, V252, V253, V254, V255\t"

        pointGroups["F"] = "V160, V161, V162, V163, V164, V165, V166, V167, V168, V169,\n" +
                "V170, V171, V172, V173, V174, V175, V176, V177, V178, V179,\n" +
                "V180,\n" +
                "V260, V261, V262, V263, V264, V265, V266, V267, V268, V269,\n" +
                "V270, V271, V272, V273, V274, V275, V276, V277, V278, V279,\n" +
                "V280"

        pointGroups["D"] = "V190, V191, V192, V193, V194, V195, V196, V197, V198, V199,\n" +
                "V290, V291, V292, V293, V294, V295, V296, V297, V298, V299"
    }

    /**
     * Returns the key of a group whose list contains one of the given points, or an empty string.
     */
    fun category(arPoints: Collection<String>): String {
        var group = ""
        for ((key, value) in pointGroups) {
            for (point in arPoints) {
                if (value.contains(String.format("V%s", point))) {
                    group = key
                    break
                }
            }
        }
        return group
    }
}
