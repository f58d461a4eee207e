/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.cymevan.beans.events;

public class OnBackPressedEvent {
}
