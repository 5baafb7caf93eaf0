/*
 * Declares an empty public class with no fields or methods.
 */
package com.galtavel.hhbshop.ui.user;

public class User {


}
