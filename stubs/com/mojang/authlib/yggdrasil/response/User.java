// Stand-in for authlib's response User (outside library, not served): the user of a refresh reply; only the type is used.
package com.mojang.authlib.yggdrasil.response;

public class User {
}
