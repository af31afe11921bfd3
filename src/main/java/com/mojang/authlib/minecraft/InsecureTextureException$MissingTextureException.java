/*
 * Unchecked exception for a missing texture; its no-argument constructor passes a fixed message
 * from StringConstants.decode to the base class.
 */
package com.mojang.authlib.minecraft;

import ru.oblavan.launcher.StringConstants;


public class InsecureTextureException$MissingTextureException extends InsecureTextureException {

    public static boolean initialized;

    public InsecureTextureException$MissingTextureException() {
        super(StringConstants.decode("", -2031167248));
    }
}
