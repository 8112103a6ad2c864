package com.dorlaza.spartans11.activity;

/**
 * Empty class with no fields or methods.
 */
public class CommentsOfProject {

}// close CommentsOfProject
