/*
 * Holds one stored login record as a plain bean: a user id, a user name and two separate password
 * strings. It has a full constructor, an empty constructor, and a getter and setter for each
 * field.
 */
package com.zenmetix.myplayschoolapp;

public class Leader {
    String userId1;
    String user_name1;
    String password1;
    /**
     * Independent of password1; the constructor and the setters set each one separately.
     */
    String pass;

    public Leader(String userId1, String user_name1, String password1, String pass) {
        this.userId1 = userId1;
        this.user_name1 = user_name1;
        this.password1 = password1;
        this.pass = pass;
    }

    public Leader() {
    }

    public String getUserId1() {
        return userId1;
    }

    public void setUserId1(String userId1) {
        this.userId1 = userId1;
    }

    public String getUser_name1() {
        return user_name1;
    }

    public void setUser_name1(String user_name1) {
        this.user_name1 = user_name1;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
