package net.jalmetor.json;

/**
 * Cookie escaping, joined to org.json's.
 */
public class Cookie extends org.json.Cookie {
}
