/*
 * Declares an empty public class with no fields or methods.
 */
package com.dallavan.android.ui.adpter;

public class Placeholder {
}
