/*
 * Declares an empty public class that has no fields, methods or superclass.
 */
package com.galtavel.hhbshop.ui.activity;

public class CommentDetailActivity {
}
