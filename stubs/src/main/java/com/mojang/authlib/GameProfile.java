// Stand-in of Mojang's authlib GameProfile (not Mojang's code): only the members the mod calls.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final String name;

    /**
     * The id is dropped here, unlike authlib, which keeps it for getId.
     */
    public GameProfile(UUID id, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
