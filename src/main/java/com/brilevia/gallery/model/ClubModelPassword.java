/*
 * Plain holder of four strings: a password, a security question and its answer, and a type. The
 * constructor sets them all.
 */
package com.brilevia.gallery.model;

public class ClubModelPassword {
    public String pwd;
    public String securityQuestion;
    public String securityAnswer;
    public String type;

    public ClubModelPassword(String pwd, String securityQuestion, String securityAnswer, String type) {
        this.pwd = pwd;
        this.securityQuestion = securityQuestion;
        this.securityAnswer = securityAnswer;
        this.type = type;
    }
}
