/*
 * Names the two billing back ends, Google and Amazon.
 */
package com.ralvevia.onetouchdrawing.billing;

public enum Store {
    Google,
    Amazon
}
