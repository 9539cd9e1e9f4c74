/*
 * Stand-in for umeng's social SDK (com.umeng.socialize), which no registry serves:
 * hands out the UMSocialService stand-in.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
