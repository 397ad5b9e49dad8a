package app.client;

import app.clientconfig.ClientConfig;

import radio.RadioPlayer;

/** The radio's player client: a text-to-speech player in the builder's context. */
public final class ServiceClient {
    public final RadioPlayer player;

    public ServiceClient(ClientConfig.Builder builder) {
        player = new RadioPlayer(builder.context);
    }
}
