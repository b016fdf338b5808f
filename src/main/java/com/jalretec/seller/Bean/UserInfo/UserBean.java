/*
 * Deserialized current-user response: status, a message typed Object rather than String, and data
 * with the user's id, login name, display name, avatar and mobile. It does not extend
 * ResponseBean, so it declares status and message itself. All access is read-only.
 */
package com.jalretec.seller.Bean.UserInfo;

/**
 * 当前登录用户(usersGET)
 */
public class UserBean {

    private int status;
    private Object message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public Object getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String username;
        private String name;
        private String avatar;
        private String mobile;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
