/*
 * Checks ClienteCAD against an H2 database that is loaded once and shared by every test in the
 * class. Rows are never removed, so each test uses its own COMERCIO and finds its rows by that
 * name. The last test swaps db.url for an unreachable one and puts it back afterwards.
 */
package CAD;

import DTO.Cliente;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ClienteCADTest {

    private final ClienteCAD clientes = new ClienteCAD();

    @BeforeAll
    static void cargar() throws Exception {
        BaseDePrueba.cargar("clientes");
    }

    private Cliente insertar(String comercio) throws Exception {
        // Passing 999 as the ID shows that insertar ignores the given ID.
        clientes.insertar(new Cliente(999, comercio, 5551234, "Calle " + comercio));
        // Every test must pass a COMERCIO no other test uses, or findFirst could return another
        // test's row.
        return clientes.getTodos().stream().filter(c -> c.getComercio().equals(comercio)).findFirst().orElseThrow();
    }

    @Test
    void insertarTomaIdDeSecuenciaYQuedaActivoEnGetTodosPorId() throws Exception {
        Cliente primero = insertar("Insertado A");
        Cliente segundo = insertar("Insertado B");
        assertNotEquals(999, primero.getId());
        assertTrue(segundo.getId() > primero.getId());
        assertEquals(5551234, primero.getTelefono());
        assertEquals("Calle Insertado A", primero.getDireccion());
        List<Integer> ids = clientes.getTodos().stream().map(Cliente::getId).toList();
        // Checks that getTodos lists clients in ascending ID order.
        assertTrue(ids.indexOf(primero.getId()) < ids.indexOf(segundo.getId()));
    }

    @Test
    void getClientesSeleccionablesMapeaComercioAIdDeActivos() throws Exception {
        Cliente activo = insertar("Seleccionable");
        Cliente inactivo = insertar("No seleccionable");
        clientes.desactivar(inactivo.getId());
        assertEquals(String.valueOf(activo.getId()), clientes.getClientesSeleccionables().get("Seleccionable"));
        assertFalse(clientes.getClientesSeleccionables().containsKey("No seleccionable"));
    }

    @Test
    void getClienteIDDevuelveElClienteOUnoVacio() throws Exception {
        Cliente cliente = insertar("Por ID");
        // Deactivating before the read shows that getClienteID also finds inactive clients.
        clientes.desactivar(cliente.getId());
        Cliente leido = clientes.getClienteID(cliente.getId());
        assertEquals("Por ID", leido.getComercio());
        assertEquals(5551234, leido.getTelefono());
        // An ID that matches no row gives a default Cliente (ID 0, null fields), not null or an
        // exception.
        Cliente vacio = clientes.getClienteID(-1);
        assertEquals(0, vacio.getId());
        assertNull(vacio.getComercio());
    }

    @Test
    void modificarCambiaComercioTelefonoYDireccion() throws Exception {
        Cliente cliente = insertar("Antes");
        clientes.modificar(new Cliente(cliente.getId(), "Despues", 7778899, "Avenida 9"));
        Cliente leido = clientes.getClienteID(cliente.getId());
        assertEquals("Despues", leido.getComercio());
        assertEquals(7778899, leido.getTelefono());
        assertEquals("Avenida 9", leido.getDireccion());
    }

    @Test
    void desactivarYActivarMuevenEntreGetTodosYGetInactivos() throws Exception {
        int id = insertar("Intermitente").getId();
        clientes.desactivar(id);
        assertTrue(clientes.getInactivos().stream().anyMatch(c -> c.getId() == id));
        assertTrue(clientes.getTodos().stream().noneMatch(c -> c.getId() == id));
        clientes.activar(id);
        assertTrue(clientes.getInactivos().stream().noneMatch(c -> c.getId() == id));
        assertTrue(clientes.getTodos().stream().anyMatch(c -> c.getId() == id));
    }

    @Test
    void sinBaseDeDatosGetTodosRelanzaYGetClienteIDDevuelveVacio() {
        // Saved so the finally block can restore it; otherwise later tests in the JVM would
        // inherit the unreachable URL.
        String url = System.getProperty("db.url");
        System.setProperty("db.url", "jdbc:h2:tcp://localhost:1/nada");
        try {
            assertThrows(Exception.class, clientes::getTodos);
            // Unlike getTodos, getClienteID does not rethrow; it returns an empty Cliente.
            assertNull(clientes.getClienteID(1).getComercio());
        } finally {
            System.setProperty("db.url", url);
        }
    }
}
