/*
 * Holds a public, mutable static base URL that any code can read or reassign.
 */
package com.zalrerex.appupdater;

public class Url {
    public static String baseUrl = "http://updates.example/";
}
