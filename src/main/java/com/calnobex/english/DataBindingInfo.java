/*
 * An empty class whose only member is a public no-argument constructor.
 */
package com.calnobex.english;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
