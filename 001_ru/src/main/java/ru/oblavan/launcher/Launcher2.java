package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public class Launcher2 {
    public static final Path basePath = ByteEncoder.BASE_DIR.resolve(Decryptor.decrypt("", 1537465015));

    public static final Config helper;
    static {
        helper = new Config();

        ConfigStringDecoder.getInstance().decode(StringsDecoder.decrypt("", -244991316), null);
        ConfigStringDecoder.getInstance().decode(StringCipher.decrypt("", -117344840), null);
        ConfigStringDecoder.getInstance().decode(Decryptor.decrypt("", 511125964), TextDecoder.decrypt("", -249861875));
    }

    public static void main(String[] args) {
        try {
            FileHasher.register(Launcher2.class);
            List<String> list = Arrays.asList("", "");
            if (list.contains(StringDecryptor.decrypt("", -1906566460))) {
                if (list.contains(Decryptor.decrypt("", 1313668182))) {
                    Launcher3.main(args);
                    return;
                }
            }
            ((Function) ServiceRegistry.sixthFactory.apply((Consumer<Integer>) ReflectionHelper::process)).apply(501000313);
        } catch (Throwable t) {
            t.printStackTrace();
            String title = Decryptor.decrypt("", -80778308);
            String message;
            if (t instanceof NoClassDefFoundError && t.getMessage() != null && t.getMessage().contains(StringsDecoder.decrypt("", 1970883347))) {
                message = StringCipher.decrypt("", -1005959697);
            } else {
                message = StringsDecoder.decrypt("", 508020642) + t;
            }
            SwingDialogs.showMessage(title, message, 0);
            System.exit(4);
        }
    }
}
