package com.dallavan.android.bean.people;

/**
 * Emergency contact of the user, kept with the stored User; nothing reads its fields yet.
 */
public class UserEmergency {
}
