/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorsaro.phoneaddiction.yourslice;

public class DataBindingInfo {
}
