/*
 * Checks OrdenCAD against its own H2 database, with one client inserted up front so every order
 * has a valid client ID. Rows are shared across tests and never removed, so each test uses a
 * unique description to find its orders.
 */
package CAD;

import DTO.Cliente;
import DTO.Orden;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OrdenCADTest {

    private final OrdenCAD ordenes = new OrdenCAD();
    private static int clienteId;

    @BeforeAll
    static void cargar() throws Exception {
        BaseDePrueba.cargar("ordenes");
        new ClienteCAD().insertar(new Cliente(0, "Comercio Orden", 5550000, "Calle 1"));
        // get(0) is that client, because the "ordenes" database starts empty.
        clienteId = new ClienteCAD().getTodos().get(0).getId();
    }

    private Orden insertar(String descripcion) throws Exception {
        ordenes.insertar(new Orden(0, String.valueOf(clienteId), "2024-03-05 10:30:00", descripcion));
        return ordenes.getTodos().stream().filter(o -> o.getDescripcion().equals(descripcion)).findFirst().orElseThrow();
    }

    @Test
    void insertarYGetTodosMuestranElComercioDelCliente() throws Exception {
        Orden primera = insertar("Primera");
        Orden segunda = insertar("Segunda");
        assertTrue(segunda.getId() > primera.getId());
        // The list form gives the client's COMERCIO rather than its ID.
        assertEquals("Comercio Orden", primera.getCliente());
        // startsWith allows trailing text on the date that is read back.
        assertTrue(primera.getFecha().startsWith("2024-03-05 10:30:00"));
    }

    @Test
    void insertarConFechaFueraDelPatronRelanza() {
        // A date outside the 'YYYY-MM-DD HH24:MI:SS' pattern makes insertar throw instead of
        // storing the row.
        assertThrows(Exception.class,
                () -> ordenes.insertar(new Orden(0, String.valueOf(clienteId), "05/03/2024", "Mala fecha")));
    }

    @Test
    void getOrdenIDDevuelveClienteIdOUnaOrdenVacia() throws Exception {
        Orden orden = insertar("Por ID");
        Orden leida = ordenes.getOrdenID(orden.getId());
        // getOrdenID returns the client ID, not the COMERCIO the lists show.
        assertEquals(String.valueOf(clienteId), leida.getCliente());
        assertEquals("Por ID", leida.getDescripcion());
        Orden vacia = ordenes.getOrdenID(-1);
        assertEquals(0, vacia.getId());
        assertNull(vacia.getDescripcion());
    }

    @Test
    void modificarCambiaClienteFechaYDescripcion() throws Exception {
        new ClienteCAD().insertar(new Cliente(0, "Otro Comercio", 5551111, "Calle 2"));
        // The new client's ID is read from the COMERCIO-to-ID map, the form modificar takes for
        // cliente.
        String otro = new ClienteCAD().getClientesSeleccionables().get("Otro Comercio");
        Orden orden = insertar("Antes");
        ordenes.modificar(new Orden(orden.getId(), otro, "2025-01-02 03:04:05", "Despues"));
        Orden leida = ordenes.getOrdenID(orden.getId());
        assertEquals(otro, leida.getCliente());
        assertTrue(leida.getFecha().startsWith("2025-01-02 03:04:05"));
        assertEquals("Despues", leida.getDescripcion());
    }

    @Test
    void desactivarYActivarMuevenEntreGetTodosYGetInactivos() throws Exception {
        int id = insertar("Intermitente").getId();
        ordenes.desactivar(id);
        assertTrue(ordenes.getInactivos().stream().anyMatch(o -> o.getId() == id));
        assertTrue(ordenes.getTodos().stream().noneMatch(o -> o.getId() == id));
        ordenes.activar(id);
        assertTrue(ordenes.getInactivos().stream().noneMatch(o -> o.getId() == id));
        assertTrue(ordenes.getTodos().stream().anyMatch(o -> o.getId() == id));
    }
}
