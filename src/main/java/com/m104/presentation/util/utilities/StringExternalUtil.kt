/*
 * Joins strings with a delimiter for callers that use Java-style static calls.
 */
package com.m104.presentation.util.utilities

class StringExternalUtil {
    companion object{
        @kotlin.jvm.JvmStatic
        fun join(strlist: List<String>?, delimiter: String): String {

            val sb = StringBuilder()

            // A null or empty list gives "". The delimiter goes only between items, so ["a","b"]
            // with "," gives "a,b".
            strlist?.forEachIndexed { index, item ->
                if (index != 0)
                    sb.append(delimiter)
                sb.append(item)
            }


            return sb.toString()
        }
    }
}
