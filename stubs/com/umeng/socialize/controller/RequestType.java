/* Stand-in for the share SDK, which no registry serves: the called members only. */
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
