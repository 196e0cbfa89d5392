package de.dorteren.koehr001;

import java.awt.Graphics;

//Interface für alle Objekte, die von der Progellspielfläche auf den Bildschirm gezeichnet werden müssen
public interface Paintable {
    /**
     * Implementations draw themselves with the given Graphics object.
     */
    public void PaintMeTo(Graphics g);
}
