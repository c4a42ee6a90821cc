package DTO;

/**
 * A calendar date, as Utils.Herramientas converts it to and from strings.
 */
public class Fecha {

    private int anio;
    private int mes;

    public Fecha() {
    }

    public int getAnio() {
        return anio;
    }

    public int getMes() {
        return mes;
    }
}
