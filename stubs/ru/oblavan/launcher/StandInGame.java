package ru.oblavan.launcher;

/**
 * Stand-in for the game, which is not part of this program. Environment.launch starts it as the
 * game (name it as Main-Class in a jar of the client folder): it reads the launch data the
 * launcher hands it, prints it and exits.
 */
public final class StandInGame {
    public static void main(String[] args) {
        LaunchConfig config = Environment.receive(System.in);
        System.out.println("folder " + config.filePath);
        System.out.println("base " + config.baseDir);
        System.out.println("player " + config.player.name + " " + config.player.uuid);
        System.out.println("token " + config.token);
        System.out.println("signature " + LaunchConfig.getSignature(config).length);
        System.out.println("debug " + config.debug + " strict " + config.strict);
        System.out.println("local " + Environment.isLocal());
    }
}
