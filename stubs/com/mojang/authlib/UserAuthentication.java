// Stand-in for authlib's UserAuthentication (outside library, not served): a user's log-in; only the type is used.
package com.mojang.authlib;

public interface UserAuthentication {
}
