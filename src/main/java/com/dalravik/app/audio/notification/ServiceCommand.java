/*
 * Holds an immutable pair of a notification manager and an int command id, both fixed at
 * construction; nothing in this class acts on them.
 */
package com.dalravik.app.audio.notification;

public final class ServiceCommand {
    public final int commandId;
    public final PlayerNotificationManager service;

    public ServiceCommand(PlayerNotificationManager playerNotificationManager, int i) {
        this.service = playerNotificationManager;
        this.commandId = i;
    }
}
