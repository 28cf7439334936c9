package com.cyroren.xiaorong.www.ready.bean;

/**
 * 登录、注册返回：token 与会员信息
 */
public class LoginBean {
    private String token;
    private MemberBean member;

    public String getToken() {
        return token;
    }

    public MemberBean getMember() {
        return member;
    }

    public static class MemberBean {
        private long memberId;
        private long mobile;
        private String userName;
        private String avatars;
        private int sex;
        private String identityNumber;
        private String trueName;
        private int isRealnameAuth;
        private int isBindCard;
        private int isIdcardUpload;

        public long getMemberId() {
            return memberId;
        }

        public long getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatars() {
            return avatars;
        }

        public int getSex() {
            return sex;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public String getTrueName() {
            return trueName;
        }

        public int getIsRealnameAuth() {
            return isRealnameAuth;
        }

        public int getIsBindCard() {
            return isBindCard;
        }

        public int getIsIdcardUpload() {
            return isIdcardUpload;
        }
    }
}
