/*
 * Runs the client and order data-access classes end to end against whatever database Conn is set
 * to. Two clients are inserted and listed, one is edited and the other deactivated and
 * reactivated, then two orders go through the same cycle. Each step prints what it reads back, so
 * the output shows the effect of the write before it. Clients must be written first, because every
 * order carries the ID of one of them.
 */
import CAD.ClienteCAD;
import CAD.OrdenCAD;
import DTO.Cliente;
import DTO.Fecha;
import DTO.Orden;
import Utils.Herramientas;

/**
 * What a caller of this library writes: clients and orders added, listed, looked up, edited,
 * deactivated and reactivated. Conn's setting comes from the system properties (see README).
 */
public class Ejemplo {

    public static void main(String[] args) throws Exception {
        ClienteCAD clientes = new ClienteCAD();
        // The 0 passed as ID is not kept; ClienteCADTest shows the stored ID comes from the
        // database instead.
        clientes.insertar(new Cliente(0, "Ferreteria Lopez", 22334455, "Calle 1"));
        clientes.insertar(new Cliente(0, "Panaderia Sol", 22998877, "Avenida 2"));
        System.out.println("Clientes activos:");
        for (Cliente c : clientes.getTodos()) {
            System.out.println("  " + c.getId() + " " + c.getComercio() + " " + c.getTelefono() + " " + c.getDireccion());
        }
        System.out.println("Seleccionables: " + clientes.getClientesSeleccionables());

        // On an empty database these are the two clients just inserted, since getTodos lists them
        // in ID order.
        Cliente primero = clientes.getTodos().get(0);
        Cliente segundo = clientes.getTodos().get(1);
        primero.setDireccion("Calle 10");
        clientes.modificar(primero);
        System.out.println("Cliente " + primero.getId() + " modificado: " + clientes.getClienteID(primero.getId()).getDireccion());
        clientes.desactivar(segundo.getId());
        // get(0) assumes segundo is the only inactive client.
        System.out.println("Cliente " + segundo.getId() + " desactivado; inactivos: " + clientes.getInactivos().get(0).getComercio() + ", activos: " + clientes.getTodos().size());
        clientes.activar(segundo.getId());
        System.out.println("Reactivado: inactivos: " + clientes.getInactivos().size() + ", activos: " + clientes.getTodos().size());

        OrdenCAD ordenes = new OrdenCAD();
        // The client is passed as its ID in text, and the date must follow the 'YYYY-MM-DD
        // HH24:MI:SS' pattern or insertar throws.
        ordenes.insertar(new Orden(0, String.valueOf(primero.getId()), "2024-03-05 10:30:00", "Tornillos"));
        ordenes.insertar(new Orden(0, String.valueOf(segundo.getId()), "2024-04-01 08:00:00", "Pan"));
        System.out.println("Ordenes activas:");
        for (Orden o : ordenes.getTodos()) {
            // In this list getCliente holds the client's COMERCIO, not its ID.
            System.out.println("  " + o.getId() + " " + o.getCliente() + " " + o.getFecha() + " " + o.getDescripcion());
        }
        // The order is re-read by ID because getOrdenID returns the client ID in cliente, which
        // modificar needs.
        Orden orden = ordenes.getOrdenID(ordenes.getTodos().get(0).getId());
        System.out.println("Orden " + orden.getId() + ": CLIENTE_ID " + orden.getCliente() + ", FECHA " + orden.getFecha());
        Fecha fecha = Herramientas.convertirFecha(orden.getFecha());
        System.out.println("convertirFecha: dia " + fecha.getDia() + ", mes " + fecha.getMes() + ", anio " + fecha.getAnio());
        // The round trip drops the time and the zero padding, so "2024-03-05 10:30:00" becomes
        // "2024-3-5 00:00:00" and the edit stores midnight.
        orden.setFecha(Herramientas.fechaString(fecha));
        System.out.println("fechaString: " + orden.getFecha());
        orden.setCliente(String.valueOf(segundo.getId()));
        orden.setDescripcion("Tuercas");
        ordenes.modificar(orden);
        Orden modificada = ordenes.getOrdenID(orden.getId());
        System.out.println("Orden modificada: CLIENTE_ID " + modificada.getCliente() + ", FECHA " + modificada.getFecha() + ", " + modificada.getDescripcion());
        ordenes.desactivar(orden.getId());
        System.out.println("Orden " + orden.getId() + " desactivada; inactivas: " + ordenes.getInactivos().get(0).getDescripcion() + ", activas: " + ordenes.getTodos().size());
        ordenes.activar(orden.getId());
        System.out.println("Reactivada: inactivas: " + ordenes.getInactivos().size() + ", activas: " + ordenes.getTodos().size());
    }
}
