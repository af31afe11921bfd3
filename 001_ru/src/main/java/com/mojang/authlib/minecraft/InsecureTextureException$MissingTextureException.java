package com.mojang.authlib.minecraft;

import ru.oblavan.launcher.StringTable;

public class InsecureTextureException$MissingTextureException extends InsecureTextureException {
    static {
        if (!InsecureTextureException$MissingTextureException.initialized) {}
    }

    public static boolean initialized;

    public InsecureTextureException$MissingTextureException() {
        super(StringTable.lookup("", -2031167248));
    }
}
