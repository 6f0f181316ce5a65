/*
 * Reports whether a string is null or contains only whitespace.
 */
package com.ralnorel.desktop.util;

public class StringUtil {

    public static boolean isEmpty(String strVal){
        // Null is checked first, so trim never runs on null.
        if(strVal ==null || strVal.trim().equals("")){
            return true;
        }else{
            return false;
        }

    }
}
