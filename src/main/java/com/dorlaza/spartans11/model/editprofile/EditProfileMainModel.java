/*
 * Declares an empty class with no fields or methods, so Gson maps nothing into it.
 */
package com.dorlaza.spartans11.model.editprofile;

public class EditProfileMainModel {
}
