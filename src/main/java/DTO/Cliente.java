/*
 * A mutable holder with no checks, filled by setters or the four-argument constructor. Because
 * telefono is an int, a phone number with leading zeros or more than ten digits cannot be held.
 */
package DTO;

/**
 * One row of the CLIENTE table, as ClienteCAD reads and writes it.
 */
public class Cliente {

    /**
     * The value given to insertar is ignored; ClienteCADTest inserts 999 and reads back a
     * different ID.
     */
    private int id;
    private String comercio;
    private int telefono;
    private String direccion;

    public Cliente() {
    }

    public Cliente(int id, String comercio, int telefono, String direccion) {
        this.id = id;
        this.comercio = comercio;
        this.telefono = telefono;
        this.direccion = direccion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComercio() {
        return comercio;
    }

    public void setComercio(String comercio) {
        this.comercio = comercio;
    }

    public int getTelefono() {
        return telefono;
    }

    public void setTelefono(int telefono) {
        this.telefono = telefono;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }
}
