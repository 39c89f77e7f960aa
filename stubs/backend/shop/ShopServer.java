// The stand-in for the shop's REST backend: everything in memory, the catalogue loaded from catalogue.json.
package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public class ShopServer {

    // ---- catalogue (read from catalogue.json by Gson) ----
    static class Catalogue {
        List<String> sliders;
        List<Category> categories;
        List<Pack> packages;
        List<Trainer> trainers;
        List<Product> products;
        List<Promo> promocodes;
        Settings settings;
    }
    static class Category { int cid; String name; String image; }
    static class Pack { int pid; int cid; String pack_name; String logo; String content; String price; List<Integer> trainers; }
    static class Trainer { int tid; String trainer_name; String trainer_image; String description; }
    static class Product { int pid; String name; String logo; String actual_price; String discounted_price; int stock; String description; }
    static class Promo { int pid; String title; String code; int percent; }
    static class Settings { int delivery_amount; int free_delivery_above; int gst_percentage; }

    // ---- state ----
    static class Customer {
        int cid; String name = ""; String mobile; String email = ""; String gender = ""; int custStatus; String otp;
        final Map<Integer, Integer> cart = new LinkedHashMap<>();   // product pid -> quantity
        Promo promo;                                                // applied promo code, or null
        final Map<Integer, Address> addresses = new LinkedHashMap<>();
        Integer defaultAdd;
    }
    static class Address { int addId; String address; String fullAddress; String latitude; String longitude; }
    /** One priced line: a cart item, or an order's snapshot of it. */
    static class Line { String name; String logo; long actual; long discounted; int quantity; }
    static class Amounts { long total, discount, promo, delivery, gst, fin; }
    static class Order {
        int oid; int cid; List<Line> items; Amounts amounts; String promocode; String fullAddress;
        String paymentType; String status = "Pending";
    }
    static class Booking { int sid; int cid; Pack pack; String paymentType; String date; String time; boolean confirmed; String code = ""; }

    /** A request the shop refuses: answered with HTTP 200 and {"status": status, "message": message}. */
    static class Refused extends RuntimeException {
        final int status;
        Refused(int status, String message) { super(message); this.status = status; }
    }

    /** The form fields of one request; a missing field reads as "". */
    static class Req {
        final Map<String, String> fields;
        Customer customer;
        Req(Map<String, String> fields) { this.fields = fields; }
        String get(String name) { return fields.getOrDefault(name, "").trim(); }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Catalogue cat;
    private final Random random = new Random();
    private final Map<String, Customer> customersByMobile = new HashMap<>();
    private final Map<Integer, Customer> customersById = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    private int nextCid = 1, nextAddId = 1, nextOid = 1, nextSid = 1;
    private final Map<String, Function<Req, Map<String, Object>>> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json not found next to ShopServer");
            cat = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        }
        // open to anyone (user_id optional)
        routes.put("customers/otp", this::otp);
        routes.put("customers/save-profile", this::saveProfile);
        routes.put("customers/sliders", this::sliders);
        routes.put("customers/packages-category", this::packageCategories);
        routes.put("customers/product-list", this::productList);
        routes.put("customers/packages", this::packages);
        routes.put("customers/packages-details", this::packageDetails);
        routes.put("customers/trainer-details", this::trainerDetails);
        routes.put("customers/products-details", this::productDetails);
        routes.put("customers/promocodes", this::promocodes);
        // need a known user_id
        customer("customers/view-profile", this::viewProfile);
        customer("customers/update-profile", this::updateProfile);
        customer("customers/addtocart", this::addToCart);
        customer("customers/cartdetails", this::cartDetails);
        customer("customers/remove-cart-product", this::removeCartProduct);
        customer("customers/apply-promocode", this::applyPromo);
        customer("customers/remove-promocode", this::removePromo);
        customer("customers/add-address", this::addAddress);
        customer("customers/update-address", this::updateAddress);
        customer("customers/delete-address", this::deleteAddress);
        customer("customers/default-address", this::defaultAddress);
        customer("customers/view-address", this::viewAddresses);
        customer("customers/place-order", this::placeOrder);
        customer("customers/confirm-order", this::confirmOrder);
        customer("customers/order-list", this::orderList);
        customer("customers/order-details", this::orderDetails);
        customer("customers/subsciscribe-package", this::subscribePackage);
        customer("customers/confirm-status", this::confirmBooking);
        customer("customers/subscribepackages", this::subscriptions);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);   // default (null) executor: one request at a time
    }

    private void customer(String path, Function<Req, Map<String, Object>> handler) {
        routes.put(path, r -> {
            Customer c = customersById.get(toInt(r.get("user_id")));
            if (c == null) throw new Refused(404, "Customer not found");
            r.customer = c;
            return handler.apply(r);
        });
    }

    // ---- public API ----
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port);
        s.server.start();
        return s;
    }
    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }
    public String lastOtp(String mobile) {
        Customer c = customersByMobile.get(mobile);
        return c == null ? null : c.otp;
    }
    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop backend stand-in at " + s.baseUrl());
    }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/invoice/") && method.equals("GET")) {
                Order o = orders.get(toInt(path.substring("/api/invoice/".length())));
                if (o == null) send(ex, 404, "text/plain", "No such invoice");
                else send(ex, 200, "text/html; charset=utf-8", invoice(o));
                return;
            }
            Function<Req, Map<String, Object>> handler =
                    path.startsWith("/api/") ? routes.get(path.substring("/api/".length())) : null;
            if (handler == null) { send(ex, 404, "text/plain", "Not found"); return; }
            if (!method.equals("POST")) { send(ex, 405, "text/plain", "Use POST"); return; }
            Map<String, Object> answer;
            try {
                answer = handler.apply(new Req(readFields(ex)));
            } catch (Refused r) {
                answer = answer(r.status, r.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Server error: " + e);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> readFields(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            String boundary = param(type, "boundary");
            if (boundary != null) parseMultipart(new String(body, StandardCharsets.ISO_8859_1), boundary, fields);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Parts separated by "--boundary"; each has headers, a blank line, then the value. Body kept as Latin-1 so bytes survive. */
    private static void parseMultipart(String body, String boundary, Map<String, String> fields) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String name = null;
            for (String header : part.substring(0, split).split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition:")) name = param(header, "name");
            }
            if (name == null) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** The value of ";key=value" (optionally quoted) in a header. */
    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                String v = p.substring(key.length() + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    // ---- small helpers ----
    private static Map<String, Object> answer(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }
    private static Map<String, Object> ok(String message, String key, Object value) {
        Map<String, Object> m = answer(200, message);
        if (key != null) m.put(key, value);
        return m;
    }
    /** A JSON object from alternating keys and values. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    private static int toInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return -1; }
    }
    private static String str(long n) { return Long.toString(n); }
    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Pack pack(int pid) { return cat.packages.stream().filter(p -> p.pid == pid).findFirst().orElse(null); }
    private Product product(int pid) { return cat.products.stream().filter(p -> p.pid == pid).findFirst().orElse(null); }
    private Trainer trainer(int tid) { return cat.trainers.stream().filter(t -> t.tid == tid).findFirst().orElse(null); }
    private Category category(int cid) { return cat.categories.stream().filter(c -> c.cid == cid).findFirst().orElse(null); }

    private Map<String, Object> customerData(Customer c) {
        return obj("cid", c.cid, "name", c.name, "mobile", c.mobile, "email", c.email, "gender", c.gender);
    }

    // ---- amounts (cart and order) ----
    private List<Line> cartLines(Customer c) {
        List<Line> lines = new ArrayList<>();
        c.cart.forEach((pid, qty) -> {
            Product p = product(pid);
            Line l = new Line();
            l.name = p.name; l.logo = p.logo; l.quantity = qty;
            l.actual = Long.parseLong(p.actual_price); l.discounted = Long.parseLong(p.discounted_price);
            lines.add(l);
        });
        return lines;
    }

    private Amounts amounts(List<Line> lines, Promo promo) {
        Amounts a = new Amounts();
        for (Line l : lines) {
            a.total += l.discounted * l.quantity;
            a.discount += (l.actual - l.discounted) * l.quantity;
        }
        a.promo = promo == null ? 0 : Math.round(a.total * promo.percent / 100.0);
        a.delivery = a.total < cat.settings.free_delivery_above ? cat.settings.delivery_amount : 0;
        a.gst = Math.round((a.total - a.promo) * cat.settings.gst_percentage / 100.0);
        a.fin = a.total - a.promo + a.delivery + a.gst;
        return a;
    }

    // ---- login and profile ----
    private Map<String, Object> otp(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("\\d{10}")) throw new Refused(400, "Please enter a valid mobile number");
        Customer c = customersByMobile.computeIfAbsent(mobile, m -> {
            Customer n = new Customer();
            n.cid = nextCid++;
            n.mobile = m;
            customersById.put(n.cid, n);
            return n;
        });
        int code = 10000 + random.nextInt(90000);
        c.otp = String.valueOf(code);
        System.out.println("OTP for " + mobile + ": " + code);
        Map<String, Object> m = answer(200, "OTP sent to " + mobile);
        m.put("otp", code);
        m.put("cust_status", c.custStatus);
        m.put("data", customerData(c));
        return m;
    }

    private Map<String, Object> saveProfile(Req r) {
        Customer c = customersById.get(toInt(r.get("cid")));
        if (c == null) throw new Refused(404, "Customer not found");
        if (r.get("first_name").isEmpty()) throw new Refused(400, "Please enter your first name");
        c.name = (r.get("first_name") + " " + r.get("last_name")).trim();
        c.email = r.get("email");
        c.gender = r.get("gender");
        c.custStatus = 1;
        Map<String, Object> m = answer(200, "Profile saved");
        m.put("cust_status", c.custStatus);
        m.put("data", customerData(c));
        return m;
    }

    private Map<String, Object> viewProfile(Req r) {
        Customer c = r.customer;
        return ok("Profile", "result", obj("name", c.name, "contact_no", c.mobile, "email", c.email));
    }

    private Map<String, Object> updateProfile(Req r) {
        if (r.get("first_name").isEmpty()) throw new Refused(400, "Please enter your first name");
        r.customer.name = (r.get("first_name") + " " + r.get("last_name")).trim();
        return ok("Profile updated", "data", obj("name", r.customer.name));
    }

    // ---- catalogue ----
    private Map<String, Object> sliders(Req r) {
        List<Object> list = new ArrayList<>();
        for (String s : cat.sliders) list.add(obj("slider", s));
        return ok("Sliders", "data", list);
    }

    private Map<String, Object> packageCategories(Req r) {
        List<Object> list = new ArrayList<>();
        for (Category c : cat.categories) list.add(obj("cid", c.cid, "name", c.name, "image", c.image));
        return ok("Package categories", "category", list);
    }

    private Map<String, Object> productList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Product p : cat.products) list.add(obj("pid", p.pid, "name", p.name, "logo", p.logo, "actual_price", p.actual_price));
        return ok("Products", "category", list);
    }

    private Map<String, Object> packages(Req r) {
        String cid = r.get("cid");
        List<Object> list = new ArrayList<>();
        for (Pack p : cat.packages) {
            if (cid.isEmpty() || p.cid == toInt(cid)) list.add(obj("pid", p.pid, "pack_name", p.pack_name, "logo", p.logo));
        }
        if (list.isEmpty()) throw new Refused(404, "No packages found");
        return ok("Packages", "data", list);
    }

    private Map<String, Object> packageDetails(Req r) {
        Pack p = pack(toInt(r.get("pid")));
        if (p == null) throw new Refused(404, "Package not found");
        Category c = category(p.cid);
        List<Object> trainers = new ArrayList<>();
        for (int tid : p.trainers) {
            Trainer t = trainer(tid);
            if (t != null) trainers.add(obj("tid", t.tid, "trainer_name", t.trainer_name, "trainer_image", t.trainer_image));
        }
        List<Object> cats = new ArrayList<>();
        if (c != null) cats.add(obj("cat_name", c.name));
        return ok("Package details", "data", List.of(obj("pack_name", p.pack_name, "logo", p.logo, "content", p.content,
                "price", p.price, "category", cats, "trainers", trainers)));
    }

    private Map<String, Object> trainerDetails(Req r) {
        Trainer t = trainer(toInt(r.get("tid")));
        if (t == null) throw new Refused(404, "Trainer not found");
        return ok("Trainer details", "data",
                obj("trainer_name", t.trainer_name, "trainer_image", t.trainer_image, "description", t.description));
    }

    private Map<String, Object> productDetails(Req r) {
        Product p = product(toInt(r.get("pid")));
        if (p == null) throw new Refused(404, "Product not found");
        Customer c = customersById.get(toInt(r.get("user_id")));
        int qty = c == null ? 0 : c.cart.getOrDefault(p.pid, 0);
        return ok("Product details", "result", obj("name", p.name, "logo", p.logo, "actual_price", p.actual_price,
                "discounted_price", p.discounted_price, "description", p.description,
                "stock_status", p.stock > 0 ? 1 : 0, "cart_status", qty > 0 ? 1 : 0, "cart_quantity", qty));
    }

    private Map<String, Object> promocodes(Req r) {
        List<Object> list = new ArrayList<>();
        for (Promo p : cat.promocodes) list.add(obj("pid", p.pid, "title", p.title, "code", p.code));
        return ok("Promo codes", "data", list);
    }

    // ---- cart ----
    private Map<String, Object> addToCart(Req r) {
        Customer c = r.customer;
        Product p = product(toInt(r.get("item_id")));
        if (p == null) throw new Refused(404, "Product not found");
        int qty = toInt(r.get("quantity"));
        if (qty < 0) throw new Refused(400, "Please enter a valid quantity");
        if (qty > p.stock) throw new Refused(400, "Only " + p.stock + " left in stock");
        if (qty == 0) c.cart.remove(p.pid); else c.cart.put(p.pid, qty);
        if (c.cart.isEmpty()) c.promo = null;
        return ok(qty == 0 ? "Removed from cart" : "Cart updated", "data",
                obj("total_amount", str(amounts(cartLines(c), null).total)));
    }

    private Map<String, Object> cartDetails(Req r) {
        Customer c = r.customer;
        if (c.cart.isEmpty()) throw new Refused(404, "Your cart is empty");
        List<Object> products = new ArrayList<>();
        c.cart.forEach((pid, qty) -> {
            Product p = product(pid);
            products.add(obj("pid", p.pid, "name", p.name, "logo", p.logo, "actual_price", p.actual_price,
                    "discounted_price", p.discounted_price, "order_quantity", qty));
        });
        Amounts a = amounts(cartLines(c), c.promo);
        return ok("Cart details", "data", obj("products", products, "total_amount", str(a.total),
                "promocode", c.promo == null ? "" : c.promo.code, "promo_amount", str(a.promo), "final_amount", str(a.fin)));
    }

    private Map<String, Object> removeCartProduct(Req r) {
        Customer c = r.customer;
        if (c.cart.remove(toInt(r.get("cart_porduct_id"))) == null) throw new Refused(404, "Product not in cart");
        if (c.cart.isEmpty()) c.promo = null;
        return answer(200, "Product removed from cart");
    }

    private Map<String, Object> applyPromo(Req r) {
        Customer c = r.customer;
        if (c.cart.isEmpty()) throw new Refused(400, "Your cart is empty");
        int pid = toInt(r.get("pid"));
        String code = r.get("type");
        Promo promo = cat.promocodes.stream().filter(p -> p.pid == pid && p.code.equals(code)).findFirst().orElse(null);
        if (promo == null) throw new Refused(404, "Invalid promo code");
        c.promo = promo;
        return answer(200, "Promo code " + promo.code + " applied");
    }

    private Map<String, Object> removePromo(Req r) {
        if (r.customer.promo == null) throw new Refused(404, "No promo code applied");
        r.customer.promo = null;
        return answer(200, "Promo code removed");
    }

    // ---- addresses ----
    private Address ownAddress(Req r) {
        Address a = r.customer.addresses.get(toInt(r.get("add_id")));
        if (a == null) throw new Refused(404, "Address not found");
        return a;
    }

    private void fillAddress(Address a, Req r) {
        if (r.get("address").isEmpty()) throw new Refused(400, "Please enter an address");
        a.address = r.get("address");
        a.fullAddress = r.get("full_address");
        a.latitude = r.get("latitude");
        a.longitude = r.get("longitude");
    }

    private Map<String, Object> addAddress(Req r) {
        Address a = new Address();
        fillAddress(a, r);
        a.addId = nextAddId++;
        r.customer.addresses.put(a.addId, a);
        return answer(200, "Address added");
    }

    private Map<String, Object> updateAddress(Req r) {
        fillAddress(ownAddress(r), r);
        return answer(200, "Address updated");
    }

    private Map<String, Object> deleteAddress(Req r) {
        Address a = ownAddress(r);
        r.customer.addresses.remove(a.addId);
        if (r.customer.defaultAdd != null && r.customer.defaultAdd == a.addId) r.customer.defaultAdd = null;
        return answer(200, "Address deleted");
    }

    private Map<String, Object> defaultAddress(Req r) {
        r.customer.defaultAdd = ownAddress(r).addId;
        return answer(200, "Default address updated");
    }

    private Map<String, Object> viewAddresses(Req r) {
        List<Object> list = new ArrayList<>();
        for (Address a : r.customer.addresses.values()) list.add(obj("add_id", a.addId, "address", a.address));
        return ok("Addresses", "data", list);
    }

    // ---- orders ----
    private Map<String, Object> placeOrder(Req r) {
        Customer c = r.customer;
        if (c.cart.isEmpty()) throw new Refused(400, "Your cart is empty");
        if (c.defaultAdd == null) throw new Refused(400, "Please select a default address");
        Order o = new Order();
        o.oid = nextOid++;
        o.cid = c.cid;
        o.items = cartLines(c);
        o.amounts = amounts(o.items, c.promo);
        o.promocode = c.promo == null ? "" : c.promo.code;
        o.fullAddress = c.addresses.get(c.defaultAdd).fullAddress;
        o.paymentType = r.get("payment_type");
        orders.put(o.oid, o);
        return ok("Order created", "data", obj("order_id", o.oid));
    }

    private Order ownOrder(Req r) {
        Order o = orders.get(toInt(r.get("order_id")));
        if (o == null || o.cid != r.customer.cid) throw new Refused(404, "Order not found");
        return o;
    }

    private Map<String, Object> confirmOrder(Req r) {
        Order o = ownOrder(r);
        if (o.status.equals("Pending")) {
            o.status = "Confirmed";
            if (!r.get("payment_type").isEmpty()) o.paymentType = r.get("payment_type");
            r.customer.cart.clear();
            r.customer.promo = null;
        }
        return answer(200, "Order placed successfully. Order id: " + o.oid);
    }

    private Map<String, Object> orderList(Req r) {
        List<Object> list = new ArrayList<>();
        List<Order> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            if (o.cid != r.customer.cid || !o.status.equals("Confirmed")) continue;
            List<String> names = new ArrayList<>();
            for (Line l : o.items) names.add(l.name);
            list.add(obj("oid", o.oid, "order_poduct", names, "final_amount", str(o.amounts.fin), "order_status", o.status));
        }
        if (list.isEmpty()) throw new Refused(404, "No orders found");
        return ok("Orders", "result", list);
    }

    private Map<String, Object> orderDetails(Req r) {
        Order o = ownOrder(r);
        Amounts a = o.amounts;
        List<Object> items = new ArrayList<>();
        for (Line l : o.items) {
            items.add(obj("item_name", l.name, "logo", l.logo, "item_actual_price", str(l.actual),
                    "item_discounted_price", str(l.discounted), "quantity", l.quantity));
        }
        return ok("Order details", "result", obj("order_poduct", items, "total_amount", str(a.total),
                "discount_amount", str(a.discount), "delivery_amount", str(a.delivery), "gst_amount", str(a.gst),
                "gst_percentage", str(cat.settings.gst_percentage), "promocode", o.promocode, "promo_amount", str(a.promo),
                "final_amount", str(a.fin), "invoice", baseUrl() + "invoice/" + o.oid,
                "address", List.of(obj("full_address", o.fullAddress))));
    }

    private String invoice(Order o) {
        Amounts a = o.amounts;
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Invoice #")
                .append(o.oid).append("</title></head><body><h1>London Breeze - Invoice #").append(o.oid).append("</h1>")
                .append("<p>Status: ").append(esc(o.status)).append("<br>Payment: ").append(esc(o.paymentType))
                .append("<br>Deliver to: ").append(esc(o.fullAddress)).append("</p>")
                .append("<table border=\"1\"><tr><th>Item</th><th>MRP</th><th>Price</th><th>Qty</th><th>Amount</th></tr>");
        for (Line l : o.items) {
            h.append("<tr><td>").append(esc(l.name)).append("</td><td>").append(l.actual).append("</td><td>")
                    .append(l.discounted).append("</td><td>").append(l.quantity).append("</td><td>")
                    .append(l.discounted * l.quantity).append("</td></tr>");
        }
        h.append("</table><table>");
        String[][] rows = {
                {"Item total", str(a.total)}, {"You saved", str(a.discount)},
                {"Promo" + (o.promocode.isEmpty() ? "" : " (" + esc(o.promocode) + ")"), "-" + a.promo},
                {"Delivery", str(a.delivery)}, {"GST " + cat.settings.gst_percentage + "%", str(a.gst)},
                {"<b>Total payable</b>", "<b>" + a.fin + "</b>"}};
        for (String[] row : rows) h.append("<tr><td>").append(row[0]).append("</td><td>Rs. ").append(row[1]).append("</td></tr>");
        return h.append("</table></body></html>").toString();
    }

    // ---- package bookings ----
    private Map<String, Object> subscribePackage(Req r) {
        Pack p = pack(toInt(r.get("pid")));
        if (p == null) throw new Refused(404, "Package not found");
        if (r.get("booking_date").isEmpty() || r.get("time").isEmpty()) {
            throw new Refused(400, "Please choose a booking date and time");
        }
        Booking b = new Booking();
        b.sid = nextSid++;
        b.cid = r.customer.cid;
        b.pack = p;
        b.paymentType = r.get("payment_type");
        b.date = r.get("booking_date");
        b.time = r.get("time");
        bookings.put(b.sid, b);
        return ok("Booking created", "data", obj("sid", b.sid));
    }

    private Map<String, Object> confirmBooking(Req r) {
        Booking b = bookings.get(toInt(r.get("sid")));
        if (b == null || b.cid != r.customer.cid) throw new Refused(404, "Booking not found");
        if (!b.confirmed) {
            b.confirmed = true;
            b.code = String.format("LB%06d", random.nextInt(1_000_000));
        }
        return ok("Booking confirmed", "data", obj("code", b.code));
    }

    private Map<String, Object> subscriptions(Req r) {
        List<Object> list = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (b.cid != r.customer.cid || !b.confirmed) continue;
            list.add(obj("package_id", b.pack.pid, "package_name", b.pack.pack_name, "logo", b.pack.logo,
                    "booking_date", b.date, "time", b.time, "price", b.pack.price, "code", b.code));
        }
        return ok("Your subscriptions", "data", list);
    }
}
