package com.mojang.authlib.minecraft;

import ru.oblavan.launcher.StringConstants;


public class InsecureTextureException$MissingTextureException extends InsecureTextureException {
    static {
        if (!InsecureTextureException$MissingTextureException.initialized) {}
    }

    public static boolean initialized;

    public InsecureTextureException$MissingTextureException() {
        super(StringConstants.decode("", -2031167248));
    }
}
