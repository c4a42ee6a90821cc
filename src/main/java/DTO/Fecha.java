/*
 * Holds year, month and day as plain ints with no range checks. A new Fecha reads 0, 0, 0 until
 * its setters run.
 */
package DTO;

/**
 * A calendar date, as Utils.Herramientas converts it to and from strings.
 */
public class Fecha {

    private int anio;
    private int mes;
    private int dia;

    public Fecha() {
    }

    public int getAnio() {
        return anio;
    }

    public void setAnio(int anio) {
        this.anio = anio;
    }

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public int getDia() {
        return dia;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }
}
