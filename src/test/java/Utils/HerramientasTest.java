/*
 * Checks Herramientas' date conversions against dates that have gone through the database. One
 * client is created first so that test orders can be inserted. The test orders are then re-read
 * through getOrdenID to get the stored date.
 */
package Utils;

import CAD.BaseDePrueba;
import CAD.ClienteCAD;
import CAD.OrdenCAD;
import DTO.Cliente;
import DTO.Fecha;
import DTO.Orden;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HerramientasTest {

    private final OrdenCAD ordenes = new OrdenCAD();
    /**
     * Kept as text, the form Orden.cliente takes on insert.
     */
    private static String clienteId;

    @BeforeAll
    static void cargar() throws Exception {
        BaseDePrueba.cargar("herramientas");
        new ClienteCAD().insertar(new Cliente(0, "Comercio Fecha", 5550000, "Calle 1"));
        clienteId = new ClienteCAD().getClientesSeleccionables().get("Comercio Fecha");
    }

    private Orden insertar(String fecha, String descripcion) throws Exception {
        ordenes.insertar(new Orden(0, clienteId, fecha, descripcion));
        // The list form is used only to find the new ID by description; it is not returned
        // directly.
        int id = ordenes.getTodos().stream().filter(o -> o.getDescripcion().equals(descripcion)).findFirst().orElseThrow().getId();
        return ordenes.getOrdenID(id);
    }

    @Test
    void convertirFechaLeeAnioMesYDiaConYSinHora() throws Exception {
        Fecha fecha = Herramientas.convertirFecha(insertar("2024-03-05 10:30:00", "Con hora").getFecha());
        assertEquals(2024, fecha.getAnio());
        assertEquals(3, fecha.getMes());
        assertEquals(5, fecha.getDia());
        // convertirFecha also accepts a date with no time part.
        Fecha sinHora = Herramientas.convertirFecha("2023-11-28");
        assertEquals(2023, sinHora.getAnio());
        assertEquals(11, sinHora.getMes());
        assertEquals(28, sinHora.getDia());
    }

    @Test
    void fechaStringLoTomaInsertarYSeLeeLaMismaFecha() throws Exception {
        String texto = Herramientas.fechaString(Herramientas.convertirFecha("2024-03-05"));
        // fechaString does not zero-pad and always writes midnight, so 2024-03-05 becomes
        // "2024-3-5 00:00:00".
        assertEquals("2024-3-5 00:00:00", texto);
        // insertar accepts the unpadded form, and the value read back is padded.
        assertTrue(insertar(texto, "Desde Fecha").getFecha().startsWith("2024-03-05 00:00:00"));
    }
}
