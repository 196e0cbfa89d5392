package de.dorteren.koehr001;

import java.awt.Dimension;

///Interface für alle Objekte, die sich bewegen sollen
public interface MoveableObject {
    /**
     * Moves the object one step, given a Dimension from the caller.
     */
    public void move(Dimension fen_size);
}
