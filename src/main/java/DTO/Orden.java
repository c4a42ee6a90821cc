/*
 * A mutable holder with no checks. What cliente holds depends on which OrdenCAD method filled it,
 * so an Orden taken from a list must have cliente set back to an ID before it is passed to
 * modificar.
 */
package DTO;

/**
 * One row of the ORDEN table, as OrdenCAD reads and writes it. cliente holds the client's ID, or
 * its COMERCIO in the lists; fecha is a 'YYYY-MM-DD HH24:MI:SS' string.
 */
public class Orden {

    private int id;
    /**
     * OrdenCADTest checks both forms: getTodos gives "Comercio Orden", and getOrdenID gives the ID
     * as text.
     */
    private String cliente;
    /**
     * Read-back values are only checked to start with the pattern, so trailing text may follow.
     */
    private String fecha;
    private String descripcion;

    public Orden() {
    }

    public Orden(int id, String cliente, String fecha, String descripcion) {
        this.id = id;
        this.cliente = cliente;
        this.fecha = fecha;
        this.descripcion = descripcion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
