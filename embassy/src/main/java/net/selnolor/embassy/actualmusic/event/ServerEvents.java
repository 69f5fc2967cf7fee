/*
 * Declares an empty server event handler class with no subscribed methods.
 */
package net.selnolor.embassy.actualmusic.event;

public class ServerEvents
{
}
