// Stand-in for authlib's UserAttributesResponse Privileges section (outside library, not served); only the type is used.
package com.mojang.authlib.yggdrasil.response;

public class UserAttributesResponse$Privileges {
}
